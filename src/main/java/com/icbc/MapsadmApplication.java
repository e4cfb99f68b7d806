/*
 * Starts the Spring Boot application, scanning com.icbc for components and Dubbo services,
 * importing the two classpath XML contexts, enabling Apollo configuration and multiple Dubbo
 * config beans, and storing HTTP sessions in Redis.
 */
package com.icbc;

import com.alibaba.dubbo.config.spring.context.annotation.DubboComponentScan;
import com.alibaba.dubbo.config.spring.context.annotation.EnableDubboConfig;
import com.ctrip.framework.apollo.spring.annotation.EnableApolloConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;
import org.springframework.session.data.redis.config.annotation.web.http.EnableRedisHttpSession;

/**
 * The Redis session timeout is 600 seconds, so a session left idle for ten minutes expires.
 */
@Configuration
@EnableApolloConfig
@SpringBootApplication
@ImportResource({ "classpath:applicationContext.xml","classpath:hostgw-config.xml"})
@EnableAutoConfiguration
@EnableDubboConfig(multiple=true)
@DubboComponentScan
@EnableRedisHttpSession(maxInactiveIntervalInSeconds=600)
@ComponentScan(basePackages = "com.icbc")
public class MapsadmApplication {

	public static void main(String[] args) {
		// Boots the application context with this class as its primary source.
		SpringApplication.run(MapsadmApplication.class, args);
	}
	
	
}
