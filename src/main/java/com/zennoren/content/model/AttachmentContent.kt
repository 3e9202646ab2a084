/*
 * Content variant carrying a required file URL, optional title and thumbnail.
 */
package com.zennoren.content.model

data class AttachmentContent(val title : String? , val fileUrl: String , val thumbnailUrl : String?) : Content() {

}
