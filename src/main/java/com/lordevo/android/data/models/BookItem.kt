/*
 * Holds one book entry that Gson parses from JSON, with each property bound by @SerializedName to
 * its snake_case key.
 */
package com.lordevo.android.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only thumbnail and qrCode are declared nullable, so only these two may be absent.
 */
data class BookItem(

    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("thumbnail")
    val thumbnail: String?,

    @SerializedName("media_type")
    val mediaType: String,

    @SerializedName("media_url")
    val mediaUrl: String,

    @SerializedName("page_no")
    val pageNumber: Int,

    @SerializedName("qr_code")
    val qrCode: String?,
)
