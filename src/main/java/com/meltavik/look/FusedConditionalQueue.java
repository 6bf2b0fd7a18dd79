package com.meltavik.look;

/**
 * 融合有条件的订阅者队列
 *
 */
public interface FusedConditionalQueue<T> extends FusedQueue<T>, ConditionalSubscriberBase {

}
