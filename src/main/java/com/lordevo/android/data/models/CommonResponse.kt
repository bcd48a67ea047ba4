/*
 * Wraps any API payload of type T found under the JSON key "data".
 */
package com.lordevo.android.data.models

import com.google.gson.annotations.SerializedName

data class CommonResponse<T : Any>(
    @SerializedName("data")
    val data: T
)
