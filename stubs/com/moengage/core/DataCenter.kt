// Stand-in for the MoEngage SDK's DataCenter: which of the SDK's server clusters the app uses.
package com.moengage.core

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4, DATA_CENTER_5 }
