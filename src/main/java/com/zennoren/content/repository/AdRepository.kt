package com.zennoren.content.repository

import android.content.SharedPreferences
import logging.Logger
import com.zennoren.content.network.AdService
import com.zennoren.content.network.deserializer.getString
import com.zennoren.di.App
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder
import java.util.HashMap

class AdRepository(private val adService: AdService, @App val sharedPreferences: SharedPreferences) {


    fun getGrapShot(
        url: String
    ): String {
        var grap = ""
        // The catch covers building and running the request and the onResponse below.
        try {
            val params = HashMap<String, String>()
            params["url"] = URLEncoder.encode(url, "UTF-8")
            val call = adService.getGrapShot(params)
            val callback = object :
                Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // A non-success response, a missing body or a body without channels leaves
                    // grapshot_data unchanged and grap empty, as does a failed request.
                    if (response.isSuccessful) {
                        val it = response.body()
                        val stringBuilder = StringBuilder()
                        val jsonArray = it?.getAsJsonArray("channels")
                        if(jsonArray != null ) {
                            // Names are joined with commas and no trailing comma: names a and b
                            // give "a,b", and an empty array stores an empty string.
                            for (element in 0 until jsonArray.size()) {
                                val channelNmjsonObject = jsonArray[element].asJsonObject
                                stringBuilder.append(channelNmjsonObject.getString("name"))
                                if (element != jsonArray.size() - 1) {
                                    stringBuilder.append(",")
                                }

                            }
                            grap = stringBuilder.toString()

                            sharedPreferences?.apply {
                                edit().putString("grapshot_data",grap).apply()
                            }

                        }


                    }

                }

                override fun onFailure(
                    call: Call<JsonObject>,
                    throwable: Throwable
                ) {

                }
            }
            // execute blocks until the response is in, so onResponse assigns grap before the
            // return below; the joined names are also kept under grapshot_data.
            callback.onResponse(call, call.execute())
        } catch (e: Exception) {
            Logger.log(e)
        }
        return grap
    }

}
