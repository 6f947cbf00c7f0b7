/*
 * Maps a "routes" XML element holding three optional groups, all_all, from_to and from_all, each
 * parsed into its own type and left null when absent.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "routes", strict = false)
data class RoutesToChange @JvmOverloads constructor(
    @field:Element(name = "all_all", required = false) var allAllRoutes: AllAllRoutes? = null,
    @field:Element(name = "from_to", required = false) var fromToRoutes: FromToRoutes? = null,
    @field:Element(name = "from_all", required = false) var fromAllRoutes: FromAllRoutes? = null
) : Serializable
