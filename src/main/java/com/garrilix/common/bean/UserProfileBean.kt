package com.garrilix.common.bean

/** The user as the question screen knows them: red packets closed today. */
class UserProfileBean(val close_red_num: Int = 0)
