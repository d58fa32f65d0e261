/*
 * Produces the request signatures that the presenters add as the "sign" parameter. Parameter names
 * are sorted, each name is followed by its value in one string, a fixed "accessSecret" label and
 * an access token are appended, and the result is MD5-hashed into lowercase hex. The token version
 * reads the session token, falling back to the stored preference; the other version uses an empty
 * token.
 */
package app.share;

import android.text.TextUtils;

import app.user.UserSession;
import baselib.util.SpUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {

    public static String md5(String data) throws SecurityException {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] dataByte = md5.digest(data.getBytes(StandardCharsets.UTF_8));
            // An MD5 digest is 16 bytes and each byte becomes two hex characters, which gives
            // exactly 32.
            char[] chars = new char[32];
            //将字节数组的值转成对应的十六进制
            int index = 0;
            for (int i = 0; i < dataByte.length; i++) {
                byte b = dataByte[i];
                // The byte is widened with its sign, but shifting by 4 and masking with 0xf still
                // leaves only the high nibble; for example, byte 0xAB gives 'a', then 'b'.
                chars[index++] = hexDigits[b >>> 4 & 0xf];
                chars[index++] = hexDigits[b & 0xf];
            }
            return new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null if hashing fails, such as when the algorithm is unavailable.
        return null;
    }

    /***
     * token登陆后签名
     */
    public static String signWithToken(Map<String, Object> map) {
        //将keys 存储到list集合中升序排序  (ASCII码升序)
        StringBuilder contentTmp = new StringBuilder();
        List<String> keysList = new ArrayList<>(map.keySet());
        Collections.sort(keysList);
        //遍历排序之后的key 拼接字符串
        for (String key : keysList) {
            // Values are appended with their string form; for example, {timestamp=5,
            // appVersion=1.0.1} becomes "appVersion1.0.1timestamp5", and a null value appends
            // "null".
            contentTmp.append(key).append(map.get(key));
        }
        // Uses the in-memory session token when it is non-empty, otherwise the "user_token"
        // preference, which defaults to "".
        String accessToken = TextUtils.isEmpty(UserSession.token) ? SpUtils.getString(
                "user_token", "") : UserSession.token;
        return SignUtils.md5(contentTmp.append("accessSecret").append(accessToken).toString());
    }

    /***
     * 不带token登陆的签名
     */
    public static String signWithoutToken(Map<String, Object> map) {
        //将keys 存储到list集合中升序排序  (ASCII码升序)
        StringBuilder contentTmp = new StringBuilder();
        List<String> keysList = new ArrayList<String>(map.keySet());
        Collections.sort(keysList);
        //遍历排序之后的key 拼接字符串
        for (String key : keysList) {
            contentTmp.append(key).append(map.get(key));
        }
        String accessToken = "";
        // Same string as signWithToken, but with nothing after "accessSecret".
        return SignUtils.md5(contentTmp.append("accessSecret").append(accessToken).toString());
    }
}
