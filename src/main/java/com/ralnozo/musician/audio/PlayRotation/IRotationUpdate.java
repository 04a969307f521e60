/*
 * Callback through which an observer receives each broadcast rotation degree.
 */
package com.ralnozo.musician.audio.PlayRotation;

/**
 * 接收旋转更新的接口
 */
public interface IRotationUpdate {
    void onRotationUpdate(int degree);
}
