/*
 * Runnable base whose toString puts the subclass's task name before the default object string.
 */
package com.huawei.hwmconf.presentation.model

/**
 * 封装Runnable，加入TAG将该任务标记
 */
abstract class InMeetingPermissionRunnable : Runnable {

    abstract fun getTaskName(): String

    override fun toString(): String {
        return "${getTaskName()}:${super.toString()}"
    }
}
