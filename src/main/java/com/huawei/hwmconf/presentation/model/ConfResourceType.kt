package com.huawei.hwmconf.presentation.model

/**
 * The resource a booked meeting is held in; NONE until the user picks one.
 */
enum class ConfResourceType {
    NONE
}
