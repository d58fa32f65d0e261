/*
 * Reads a raw resource fully into memory, decodes it as UTF-8 and parses it as one JSON object; a
 * read or parse failure becomes an IllegalStateException.
 */
package com.base.library.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class RawUtils {

    /**
     * A res/raw file holding one JSON object.
     */
    public static JSONObject readJson(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // Wraps the checked failure with the resource id, so callers need no try block.
            throw new IllegalStateException("cannot read raw resource " + rawId, e);
        }
    }
}
