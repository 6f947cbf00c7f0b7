/*
 * Parses an all_all XML root, collecting its direct item children as RouteToChange entries and
 * ignoring other elements.
 */
package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name="all_all", strict=false)
data class AllAllRoutes (

	@field:ElementList(entry="item", inline=true, required=false)
	var routes: List<RouteToChange>? = null
): Serializable
