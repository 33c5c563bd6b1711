/*
 * Static helpers that check and reshape user-entered text. They parse query strings and cookie
 * text into key/value results, validate digit codes, email and phone formats, and pick fallbacks
 * between strings. Others mask phone numbers, shorten dates to year and month, and strip 4-byte
 * UTF-8 characters. URLRequest depends on extractQueryString to cut out the text after '?',
 * checkDigitSeqByLength wraps the reason-returning variant, and the two ID checks hand their input
 * to IdCardUtil. Most methods treat null and "" alike through TextUtils.isEmpty and return a
 * fallback value rather than throwing.
 */
package cn.telveza.recruit.util;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Matches a topic tag: one '#', then 2 to 20 characters that are CJK ideographs in
     * U+4E00–U+9FA5, ASCII letters or digits, then another '#'. Groups 1 and 3 capture the hashes
     * and group 2 the tag text, so "#Java#" gives group 2 "Java" and "#J#" does not match.
     */
    public static final String SUBJECT_PATTERN = "(#{1})([\\u4E00-\\u9FA5A-Za-z0-9]{2,20})(#{1})";

    /**
     * Result codes of checkDigitSeqByLengthWithReason. Only DIGITS_SEQ_VALID (0) means success,
     * and each negative value names the first check that failed.
     */
    public static final int DIGITS_SEQ_EMPTY = -1;
    public static final int DIGITS_SEQ_SHORT = -2;
    public static final int DIGITS_SEQ_ILLEGAL_LETTER = -3;
    public static final int DIGITS_SEQ_VALID = 0;

    private static final String emailRegex = "^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.]){1,2}[A-Za-z\\d]{2,5}$";
    /**
     * Exactly 11 digits: a three-digit prefix from the listed ranges, for example 138 or 199 but
     * not 143 or 154, followed by any eight digits.
     */
    private static final String phoneRegex = "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$";

    // 传入URL请求参数，返回参数Map
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        // Null when the text has no usable '?' part, in which case the empty map is returned. For
        // example, "a?x=1&y&=2" yields {x=1, y="", ""=2}. Values are stored as written, without
        // URL decoding.
        String strUrlParam = extractQueryString(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        // Duplicate keys keep the last value. Text after a second '=' is dropped, so "k=a=b"
        // stores "a". "k=" stores "" because split drops trailing empty strings.
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // An empty piece, such as the one between "&&", splits to [""] and is skipped.
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值置为空
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    // 截取url中?之后的参数部分
    private static String extractQueryString(final String strURL) {
        // The URL must not be null. After trimming, only the text between the first and second '?'
        // is returned, so "p?a=1?b=2" gives "a=1". It returns null when there is no '?', when the
        // text ends in '?' (split drops the empty tail), or when the trimmed text has length 0 or
        // 1.
        String result = strURL.trim();
        String[] arrSplit = result.split("[?]");
        if (result.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    return arrSplit[1];
                }
            }
        }
        return null;
    }

    public static boolean checkDigitSeqByLength(String digits, int length) {
        return checkDigitSeqByLengthWithReason(digits, length) == DIGITS_SEQ_VALID;
    }

    public static int checkDigitSeqByLengthWithReason(String digits, int length) {
        if (TextUtils.isEmpty(digits)) {
            return DIGITS_SEQ_EMPTY;
        }
        // Any length mismatch, longer as well as shorter, reports DIGITS_SEQ_SHORT.
        if (digits.length() != length) {
            return DIGITS_SEQ_SHORT;
        }

        // Character.isDigit accepts any Unicode decimal digit, so a full-width '１' passes as well
        // as '1'.
        for (int i = 0; i < digits.length(); i++) {
            if (!Character.isDigit(digits.charAt(i))) {
                return DIGITS_SEQ_ILLEGAL_LETTER;
            }
        }
        return DIGITS_SEQ_VALID;
    }

    public static boolean checkEmailAddress(String emailAddress) {
        if (!TextUtils.isEmpty(emailAddress)) {
            return emailAddress.matches(emailRegex);
        }
        return false;
    }

    public static boolean checkIdValid(String aId) {
        return IdCardUtil.validateCard(aId);
    }

    public static String checkIdValidWithResult(String aId) {
        return IdCardUtil.validateEffective(aId);
    }

    public static boolean checkPhoneNoValid(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber.matches(phoneRegex);
        }
        return false;
    }

    public static <T extends TextView> boolean checkTextViewEmpty(@NonNull T textView, @NonNull String toastMsg) {
        // Whitespace-only text counts as empty. The toast is shown as a side effect only when the
        // method returns true.
        boolean checkRes = TextUtils.isEmpty(textView.getText().toString().trim());
        if (checkRes) {
            ToastUtils.showToastLong(toastMsg);
        }
        return checkRes;
    }

    public static boolean checkTextViewEmpty(@NonNull String textStr, @NonNull String toastMsg) {
        boolean checkRes;
        // A null string is reported as not empty and shows no toast. Only non-null blank text
        // triggers the toast.
        if (textStr != null) {
            checkRes = TextUtils.isEmpty(textStr.trim());
            if (checkRes) {
                ToastUtils.showToastLong(toastMsg);
            }
        } else {
            checkRes = false;
        }
        return checkRes;
    }

    public static String concatEmptyOther(String test1, String apttoNecessary, String test2) {
        String concat;
        // The separator is inserted only when both sides are non-empty. ("a", "-", "b") gives
        // "a-b", ("a", "-", "") gives "a" and ("", "-", "b") gives "b". When both are empty, test2
        // itself is returned, which may be null.
        if (!TextUtils.isEmpty(test1) && !TextUtils.isEmpty(test2)) {
            concat = test1.concat(apttoNecessary).concat(test2);
        } else if (!TextUtils.isEmpty(test1)) {
            concat = test1;
        } else {
            concat = test2;
        }
        return concat;
    }

    public static String dateSplit(String originTime) {
        String modifyTime;
        // Cuts a "yyyy-MM-dd" string down to year and month. parse reads only a leading match, so
        // text with a time after the day is accepted and the time dropped. Strings without '-', or
        // that fail to parse, come back unchanged.
        if (!TextUtils.isEmpty(originTime) && originTime.contains("-")) {
            SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat data2 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            try {
                Date data1 = data.parse(originTime);
                if (data1 != null) {
                    modifyTime = data2.format(data1);
                } else {
                    modifyTime = originTime;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                modifyTime = originTime;
            }
        } else {
            modifyTime = originTime;
        }
        return modifyTime;
    }

    public static String emptyOther(String origin, String notEmpty) {
        String restultTest;
        // Only null or "" switches to the fallback; a whitespace-only origin is kept.
        if (TextUtils.isEmpty(origin)) {
            restultTest = notEmpty;
        } else {
            restultTest = origin;
        }
        return restultTest;
    }

    public static String emptyTestOther(String test, String notEmptyText, String emptyText) {
        String restultTest;
        // Chooses between two fixed texts by whether test is null or "", and never returns test
        // itself.
        if (TextUtils.isEmpty(test)) {
            restultTest = emptyText;
        } else {
            restultTest = notEmptyText;
        }
        return restultTest;
    }

    public static String equalStandby(String origin, String test, String standby) {
        String result;
        // TextUtils.equals treats two nulls as equal, so a null origin with a null test yields
        // standby.
        if (TextUtils.equals(origin, test)) {
            result = standby;
        } else {
            result = origin;
        }
        return result;
    }

    public static String getPhoneMashCode(String phone) {
        // Only 11-character strings are masked, keeping the first three and last four characters:
        // "12345678901" becomes "123****8901". Any other input, null included, is returned as is.
        return (!TextUtils.isEmpty(phone) && phone.length() == 11) ?
                phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone;
    }

    public static String intToStrWithDefault(int num, String defaultStr) {
        String numStr;
        // Zero and negative numbers both map to defaultStr.
        if (num > 0) {
            numStr = String.valueOf(num);
        } else {
            numStr = defaultStr;
        }
        return numStr;
    }

    public static boolean isAllNumer(String number) {
        // The '*' lets the empty string match, so "" returns true. Only ASCII 0–9 count here,
        // unlike Character.isDigit in checkDigitSeqByLengthWithReason. A null argument throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(number).matches();
    }

    public static boolean mustLetterConcatDigit(String testStr) {
        // True only when every character is a cased letter or a digit and at least one of each
        // appears. "abc1" passes, "abc" and "123" fail, and "ab_1" fails at '_'. Uncased letters
        // such as CJK ideographs are rejected, because they are neither upper nor lower case.
        boolean hasLetterOrNum = false, hasNum = false;
        if (!TextUtils.isEmpty(testStr)) {
            char testC;
            for (int i = 0; i < testStr.length(); i++) {
                testC = testStr.charAt(i);
                if (!Character.isUpperCase(testC) && !Character.isLowerCase(testC) && !Character.isDigit(testC)) {
                    return false;
                } else {
                    if (Character.isUpperCase(testC) || Character.isLowerCase(testC)) {
                        hasLetterOrNum = true;
                    }

                    if (Character.isDigit(testC)) {
                        hasNum = true;
                    }
                }
            }

            return hasLetterOrNum && hasNum;
        } else {
            return false;
        }
    }

    @NonNull
    public static String null2EmptyString(Object text) {
        // Any non-null object is rendered through its own toString.
        return null == text ? "" : text.toString();
    }

    // 过滤掉4字节及以上的UTF-8字符（如emoji）
    public static String parseUtf8Over4Byte(String emoji) throws UnsupportedEncodingException {
        // The input must not be null. Bytes are copied one by one into a buffer unless a UTF-8
        // lead byte announces a 4-, 5- or 6-byte sequence, which is skipped whole.
        final byte[] emojiBytes = emoji.getBytes(StandardCharsets.UTF_8); // 转化为 UTF-8 编码
        // Sized for the case where nothing is removed.
        final ByteBuffer buffer = ByteBuffer.allocate(emojiBytes.length);
        int count = 0; // 筛选后数组的长度
        for (int i = 0, len = emojiBytes.length; i < len; i++) {
            // The masks test for lead bytes 11110xxx, 111110xx and 1111110x. Advancing i by 3, 4
            // or 5, plus the loop's own i++, passes over the whole sequence. For 'a', a four-byte
            // emoji and 'b', the byte counts are 1+4+1; the emoji's lead byte hits the first mask
            // and "ab" remains.
            if ((emojiBytes[i] & 0xF8) == 0xF0) {// 1111 1000 1111 0000
                i = i + 3; // 跳过该字符剩余的三个字节
            } else if ((emojiBytes[i] & 0xFC) == 0xF8) {// 1111 1100 1111 1000
                i = i + 4;
            } else if ((emojiBytes[i] & 0xFE) == 0xFC) {// 1111 1110 1111 1100
                i = i + 5;
            } else {
                buffer.put(emojiBytes[i]);
                count++;
            }
        }
        buffer.flip(); // flip 方法在缓冲区写入数据后,把limit属性设置为当前位置值，
        // 然后把指针设置为0，就可以从缓冲区中读取到数据了
        if (count == 0) {
            buffer.clear();
            return "";
        } else {
            final byte[] result = new byte[count]; // 重新生成一个数组，将buffer 进行拷贝
            // count equals the number of bytes put, so the first count bytes of the backing array
            // are exactly the kept ones.
            System.arraycopy(buffer.array(), 0, result, 0, count);
            buffer.clear();
            return new String(result, StandardCharsets.UTF_8); // 转回 UTF-8 编码
        }
    }

    public static String searchFromCookieStr(String cookieStr, String paramName) {
        String subCookieStr;
        if (!TextUtils.isEmpty(cookieStr)) {
            // indexOf finds paramName anywhere, including inside a longer name or a value, so
            // "xtoken=1; token=2" searched for "token" returns "1". From the match, the text runs
            // to the next ';'. The piece between the first and second '=' is returned untrimmed,
            // and "" comes back when nothing follows '='.
            int startIndex = cookieStr.indexOf(paramName);
            if (startIndex >= 0) {
                subCookieStr = cookieStr.substring(startIndex);
                int endIndex = subCookieStr.indexOf(";");
                String[] strArray;
                if (endIndex != -1) {
                    subCookieStr = subCookieStr.substring(0, endIndex);
                    strArray = subCookieStr.split("=");
                } else {
                    strArray = subCookieStr.split("=");
                }

                if (strArray.length >= 2) {
                    return strArray[1];
                }
            }
        }

        return "";
    }

    public static String searchFromCookieStr2(String cookieStr, String paramName) {
        String result = "";
        String[] paramArray;
        if (!TextUtils.isEmpty(cookieStr)) {
            // Pairs are trimmed and their names compared whole, so the earlier example returns "2"
            // here. The first matching pair wins, a value containing '=' is cut at that '=', and a
            // space before '=' prevents a match.
            paramArray = cookieStr.split(";");
            if (paramArray.length > 0) {
                for (String param : paramArray) {
                    if (!TextUtils.isEmpty(param) && !TextUtils.isEmpty(param.trim())) {
                        String subParam = param.trim();
                        String[] strArray = subParam.split("=");
                        if (strArray.length >= 2) {
                            if (TextUtils.equals(strArray[0], paramName)) {
                                result = strArray[1];
                                break;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    public static boolean strEndWith(@Nullable String str, @Nullable String endTag) {
        // An empty tag gives false, whereas String.endsWith("") alone would give true.
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(endTag) && str.endsWith(endTag);
    }

    public static boolean strStartWith(@Nullable String str, @Nullable String startTag) {
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(startTag) && str.startsWith(startTag);
    }

    @NonNull
    public static String trimSpaceAndEnter(String resource) {
        // trim strips leading and trailing whitespace, then every remaining line feed is removed
        // while inner spaces and carriage returns stay, so " a\nb c " becomes "ab c".
        if (!TextUtils.isEmpty(resource)) {
            String trim = resource.trim();
            if (!TextUtils.isEmpty(trim)) {
                return trim.replace("\n", "");
            }
        }

        return "";
    }
}
