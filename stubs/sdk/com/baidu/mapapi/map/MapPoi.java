// Stand-in for the Baidu map SDK: a labelled place on the base map (a POI tap). The stand-in map
// draws no base map, so no tap produces one.
package com.baidu.mapapi.map;

public class MapPoi {
}
