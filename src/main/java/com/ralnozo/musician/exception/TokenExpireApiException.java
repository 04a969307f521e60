package com.ralnozo.musician.exception;

/**
 * token过期后，api抛出的异常的再封装
 */
public class TokenExpireApiException extends ApiException {



}
