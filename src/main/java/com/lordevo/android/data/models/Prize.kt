/*
 * Maps a JSON object whose "prize_url" key holds the prize URL string.
 */
package com.lordevo.android.data.models

import com.google.gson.annotations.SerializedName

data class Prize(
    @SerializedName("prize_url")
    val prizeUrl: String
)
