package com.ralnozo.musician.application;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

/**
 * 接收 Tinker 补丁合成结果的服务（需在 AndroidManifest 中声明）。处理方式沿用
 * DefaultTinkerResultService：成功后删除补丁文件，并在需要时结束进程以便下次启动加载补丁。
 */
public class TinkerResultService extends DefaultTinkerResultService {
}
