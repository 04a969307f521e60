package com.ralnozo.musician.bean;

/**
 * 没有数据内容的接口（写操作）返回的 data
 */
public class CommonResponse {
}
