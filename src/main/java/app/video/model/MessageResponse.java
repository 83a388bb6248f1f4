/*
 * Gson-mapped reply that carries only a message string.
 */
package app.video.model;

import com.google.gson.annotations.SerializedName;

public class MessageResponse {

        @SerializedName("message")
        public String message;

    }
