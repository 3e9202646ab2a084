package com.zennoren.search.response

import com.google.gson.reflect.TypeToken

// TypeToken to specify the generic list type
class ListOfStringTypeToken : TypeToken<List<String>>()
