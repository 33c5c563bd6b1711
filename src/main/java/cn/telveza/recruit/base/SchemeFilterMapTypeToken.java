/*
 * Gson type token capturing HashMap<String, Object>, so parsing keeps the generic type that
 * erasure would drop.
 */
package cn.telveza.recruit.base;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SchemeFilterMapTypeToken extends TypeToken<HashMap<String, Object>> {

  final SchemeFilterActivity activity;

  SchemeFilterMapTypeToken(SchemeFilterActivity activity) {
    this.activity = activity;
  }

}
