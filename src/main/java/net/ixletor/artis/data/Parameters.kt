/*
 * Settings a Condition reads; latitude and longitude are strings parsed as doubles.
 */
package net.ixletor.artis.data

data class Parameters(
        var latitude: String?,
        var longitude: String?,
        var radius: Int?,
        var interval: Int?,
        var major: Int?,
        var minor: Int?
)
