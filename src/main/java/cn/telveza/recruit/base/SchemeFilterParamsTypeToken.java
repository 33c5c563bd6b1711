/*
 * Gson type token for HashMap<String, Object>, which preserves the full generic map type that a
 * plain Class object would lose.
 */
package cn.telveza.recruit.base;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SchemeFilterParamsTypeToken extends TypeToken<HashMap<String, Object>> {

  final SchemeFilterActivity activity;

  SchemeFilterParamsTypeToken(SchemeFilterActivity activity) {
    this.activity = activity;
  }
}
