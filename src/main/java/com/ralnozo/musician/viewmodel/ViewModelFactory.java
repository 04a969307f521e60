package com.ralnozo.musician.viewmodel;

/**
 * ViewModel 支持工厂模式，同时只要实现此接口就可以被自动创建。
 * 支持使用ViewModel 的id 来查询
 */

public interface ViewModelFactory {
    /**
     * The id must be non-empty, or addFactory throws. createViewModel returns null for ids it
     * doesn't serve, so the manager tries the next factory.
     */
    String getId();
    <T extends ViewModel> T createViewModel(String id);
}
