/*
 * Keeps JSON binding and Bean Validation apart, so a caller parses first and validates as a second
 * step. All violated constraints of one bean come back together in a single
 * ConstraintViolationException.
 */
package com.icbc.epay.util;

import com.alibaba.fastjson.JSON;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * 报文转换及校验工具类
 */
public class BeanUtil {

	/**
	 * Built once when the class loads and shared by every call to validateBean.
	 */
	private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

	/**
	 * JSON报文转对象，只做转换，不做校验
	 */
	public static <T> T jsonToBean(Class<T> clazz, String json) {
		return JSON.parseObject(json, clazz);
	}

	/**
	 * 校验对象，有不满足的约束时抛出 ConstraintViolationException
	 */
	public static void validateBean(Object bean) {
		Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(bean);
		// An empty set means every constraint on the bean held.
		if (!violations.isEmpty()) {
			throw new ConstraintViolationException(violations);
		}
	}
}
