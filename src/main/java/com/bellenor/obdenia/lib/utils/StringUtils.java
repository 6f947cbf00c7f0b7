package com.bellenor.obdenia.lib.utils;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Replace accents (např. á->a)
     */
    public static String removeAccents(String text) {
        // NFD splits accented letters into a base letter plus combining marks, and the marks are
        // then removed as non-ASCII. Other non-ASCII characters are dropped completely, not
        // replaced.
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "");
    }

    public static boolean isValidEmailAddress(String email) {
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(".+@.+\\.[a-z]+");
        java.util.regex.Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Stricter e-mail check: allowed characters, single @, dots, part lengths and a dot in the domain part.
     */
    public static boolean checkEmailValidation(String forCheck) {
        // This early return makes sure indexOf("@") and substring() below always find an @.
        if(forCheck.isEmpty() || forCheck.contains("@") == false)
            return false;

        Pattern pattern = Pattern.compile("[^a-z0-9@_.-]", Pattern.CASE_INSENSITIVE);

        //number of @
        int atCount = forCheck.length() - forCheck.replace("@", "").length();

        //don't have to be characters other then:
        boolean noIllegalChar = !pattern.matcher(forCheck).find();
        //number of atr equal to 1
        boolean atCountOfOne = atCount == 1;
        // . shouldn't belong to begining or to end
        boolean properDots = !forCheck.startsWith(".") && !forCheck.endsWith(".");
        //first part of email must have between 1 and 64 chars
        boolean partForCheckSize = forCheck.indexOf("@") <= 64;
        // indexOf must be at least 1, so an address starting with @ is rejected.
        partForCheckSize = partForCheckSize && forCheck.indexOf("@") >= 1;
        //fulll length of email is not allowed to be bigger then 255
        boolean fullSize = forCheck.length() <= 255;
        //cut out the part where is @ and get domain part only
        String cuttedEmail = forCheck.substring(forCheck.indexOf("@"));
        //check . in the domain part
        boolean domainCheck = cuttedEmail.contains(".");

        return noIllegalChar && atCountOfOne && properDots && partForCheckSize && fullSize && domainCheck;
    }

}
