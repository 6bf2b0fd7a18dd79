package com.meltavik.look;

/**
 * 支持融合模式的队列
 *
 */
public interface FusedQueue<T> extends SimpleQueue<T> {
    /**
     * 请求融合模式
     */
    int requestFusion(int mode);
}
