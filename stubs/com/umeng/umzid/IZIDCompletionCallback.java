// Stand-in for Umeng asms' IZIDCompletionCallback (see ZIDManager): the served common looks this type up by name
// for the signature of ZIDManager.init, which it calls by reflection with no callback (null).
package com.umeng.umzid;

public interface IZIDCompletionCallback {
}
