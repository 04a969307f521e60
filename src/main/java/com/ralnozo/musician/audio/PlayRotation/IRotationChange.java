/*
 * Contract for a subject that registers rotation observers and broadcasts a degree value to them.
 */
package com.ralnozo.musician.audio.PlayRotation;

/**
 * 管理旋转更新观察者的接口
 */
public interface IRotationChange {
    void attach(IRotationUpdate iRotation);

    void detach(IRotationUpdate iRotation);

    void notifyRotationUpdate(int degree);
}
