package model

/** 휴가 종류. */
enum class LeaveType { ANNUAL, SICK, OTHER }
