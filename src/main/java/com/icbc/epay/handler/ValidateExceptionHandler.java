/*
 * Turns bean-validation failures raised in any web controller into a JSON error body instead of
 * the default error response. Both handlers log the failure, pair one message with the shared
 * validation error code in an EpayValidateErrorResponse, and let fastjson convert it to a
 * JSONObject, so the reply carries return_code and return_msg.
 */
package com.icbc.epay.handler;

import com.alibaba.dubbo.common.logger.Logger;
import com.alibaba.dubbo.common.logger.LoggerFactory;
import com.alibaba.fastjson.JSONObject;
import com.icbc.epay.response.EpayValidateErrorResponse;
import com.icbc.epay.util.ResultCode;

import javax.validation.ConstraintViolationException;

import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 全局参数异常处理器类
 */
@RestControllerAdvice
public class ValidateExceptionHandler {

    private final Logger logger=LoggerFactory.getLogger(getClass());

    /**
     * 参数校验错误码
     */
    private static final int VALIDATE_ERROR_CODE = ResultCode.ValidateErr989000.getCode();

    /**
     * 处理在自动参数校验时异常
     * @param e MethodArgumentNotValidException
     * @return JSONObject
     */
    @SuppressWarnings("static-access")
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public JSONObject handleMethodArgumentNotValidException(MethodArgumentNotValidException e){

        // Only the exception message is logged, and the body carries just the default message of
        // the first field error, so a request with several invalid fields reports one of them.
        logger.error(e.getMessage());
        return (JSONObject) JSONObject.toJSON(
                new EpayValidateErrorResponse(VALIDATE_ERROR_CODE,
                        e.getBindingResult().getFieldError().getDefaultMessage()));
    }

    /**
     * 处理手动参数校验时异常
     * @param e ConstraintViolationException
     * @return JSONObject
     */
    @SuppressWarnings("static-access")
    @ExceptionHandler(ConstraintViolationException.class)
    public JSONObject handleConstraintViolationException(ConstraintViolationException e){

        // The whole violation set is logged, but the reply uses whichever violation the set's
        // iterator yields first, and it sends that violation's message template rather than the
        // interpolated message.
        logger.error(e.getConstraintViolations().toString());
        return (JSONObject) JSONObject.toJSON(
                new EpayValidateErrorResponse(VALIDATE_ERROR_CODE,
                        e.getConstraintViolations().iterator().next().getMessageTemplate()));

    }

}
