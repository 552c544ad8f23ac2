/*
 * Gson type token for parsing a JSON array of string-keyed maps.
 */
package co.dorbetor.data.repositories.questions

import com.google.gson.reflect.TypeToken

class EmployerListType : TypeToken<ArrayList<Map<String, Any?>>>()
