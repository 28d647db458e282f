// Stand-in for the Umeng update SDK: the details of an available update. The stand-in never finds
// one, so none is made.
package com.umeng.update;

public class UpdateResponse {
}
