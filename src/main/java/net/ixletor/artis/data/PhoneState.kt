/*
 * Flags for being in Artis and having headphones plugged in.
 */
package net.ixletor.artis.data

class PhoneState(
        var isInArtis: Boolean,
        var headPhonesPluggedIn: Boolean
)
