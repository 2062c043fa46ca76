/*
 * Pins the plain input rules that the account screens depend on by calling the static checks
 * directly, with no activity or server involved. Each test pairs accepted and refused examples and
 * ends with empty and null, which the checks refuse without throwing; the mask returns "" for
 * null.
 */
package com.calvafen.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvafen.app.utils.CheckUtil;
import com.calvafen.app.utils.ContentUtil;
import com.calvafen.app.utils.PwdCheckUtil;

import org.junit.Test;

/** The input rules the account jobs rest on: CheckUtil, PwdCheckUtil and ContentUtil's mask. */
public class CheckRulesTest {

    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        assertTrue(CheckUtil.checkMobile("13800138000"));
        assertTrue(CheckUtil.checkMobile("19912345678"));
        // Ten and twelve digits both fail, so the length is exactly eleven.
        assertFalse(CheckUtil.checkMobile("1380013800"));
        assertFalse(CheckUtil.checkMobile("138001380001"));
        // A leading 2, a trailing letter and a leading space all fail, so the whole string must
        // match with no trimming.
        assertFalse(CheckUtil.checkMobile("23800138000"));
        assertFalse(CheckUtil.checkMobile("1380013800a"));
        assertFalse(CheckUtil.checkMobile(" 13800138000"));
        assertFalse(CheckUtil.checkMobile(""));
        assertFalse(CheckUtil.checkMobile(null));
    }

    @Test
    public void emailNeedsNameAtDomainWithSuffix() {
        assertTrue(CheckUtil.checkEmail("buyer@demo.example"));
        // Dots and a plus in the name and a multi-part domain are accepted.
        assertTrue(CheckUtil.checkEmail("li.lei+shop@mail.example.cn"));
        // Refused: a domain without a dot, no @, an empty name, a doubled @ and a space in the
        // name.
        assertFalse(CheckUtil.checkEmail("buyer@demo"));
        assertFalse(CheckUtil.checkEmail("buyer.demo.example"));
        assertFalse(CheckUtil.checkEmail("@demo.example"));
        assertFalse(CheckUtil.checkEmail("buyer@@demo.example"));
        assertFalse(CheckUtil.checkEmail("buyer @demo.example"));
        assertFalse(CheckUtil.checkEmail(""));
        assertFalse(CheckUtil.checkEmail(null));
    }

    @Test
    public void passwordNeedsUpperLowerAndDigit() {
        assertTrue(PwdCheckUtil.isContainAll("Demo1234"));
        // Length is not checked: three characters pass when they hold an upper case letter, a
        // lower case letter and a digit, and spaces and symbols may sit beside them.
        assertTrue(PwdCheckUtil.isContainAll("aB3"));
        assertTrue(PwdCheckUtil.isContainAll("Pass word_9!"));
        assertFalse(PwdCheckUtil.isContainAll("demo1234"));
        assertFalse(PwdCheckUtil.isContainAll("DEMO1234"));
        assertFalse(PwdCheckUtil.isContainAll("DemoDemo"));
        // The upper and lower case letters are there but the digit is missing, so this fails
        // whatever the other characters are.
        assertFalse(PwdCheckUtil.isContainAll("密码Ab"));
        assertFalse(PwdCheckUtil.isContainAll(""));
        assertFalse(PwdCheckUtil.isContainAll(null));
    }

    @Test
    public void maskHidesTheMiddleOfAPhoneOrTheNameOfAnEmail() {
        // Eleven digits keep the first 3 and the last 4 around four stars; the ten-character
        // "demo_buyer" is cut the same way, so the rule is not limited to digits.
        assertEquals("138****8000", ContentUtil.actionMobile("13800138000"));
        assertEquals("dem****uyer", ContentUtil.actionMobile("demo_buyer"));
        // With an @ only the first two characters of the name survive, then four stars and the
        // whole domain; a one-character name keeps that one character.
        assertEquals("bu****@demo.example", ContentUtil.actionMobile("buyer@demo.example"));
        assertEquals("a****@demo.example", ContentUtil.actionMobile("a@demo.example"));
        // A seven-character value comes back unchanged.
        assertEquals("1234567", ContentUtil.actionMobile("1234567"));
        assertEquals("", ContentUtil.actionMobile(null));
    }
}
