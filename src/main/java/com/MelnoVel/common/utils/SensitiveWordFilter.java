/*
 * Finds and masks listed words in text using a character trie built from a word list. load or
 * loadDefault read one word per line from a file or the bundled asset through loadWords, and
 * buildTrie turns them into nested HashMaps in sensitiveTrie. findWords runs matchLength at each
 * position of the text. The replace and filter methods overwrite each found word with a run of
 * mask characters of equal length. Until a non-empty list is loaded, nothing matches.
 */
package com.melnovel.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.melnovel.common.entity.SensitiveStringEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 敏感词过滤
 */
public class SensitiveWordFilter {

    /**
     * Each node is a HashMap keyed by Character for child nodes, plus the String key "isEnd"
     * holding "1" where a word ends and "0" elsewhere; String and Character keys never collide.
     * buildTrie replaces the whole map.
     */
    public static HashMap sensitiveTrie;

    /**
     * 获取最大匹配规则
     *
     * @param text      文字
     * @param beginning 开始
     * @param matchType 匹配规则
     */
    private static int matchLength(String text, int beginning, int matchType) {
        // Walks the trie from beginning and returns the length up to the last word end reached, or
        // 0 if no word end was reached. With matchType 1 it stops at the first word end; any other value
        // goes as far as the trie allows. With the words "ab" and "abc" in "abcd", type 1 gives 2
        // and type 2 gives 3.
        int matchLength = 0;
        int endLength = 0;
        /** 当前node树节点 */
        Map currentTreeMap = sensitiveTrie;
        /** 标识当前匹配字符串是否有效 */
        boolean isEnd = false;
        // No trie has been loaded yet, so there is no match.
        if (null == currentTreeMap) {
            return matchLength;
        }
        for (int i = beginning; i < text.length(); i++) {
            char current = text.charAt(i);
            /** 当前字符对应的树结构 */
            currentTreeMap = (Map) currentTreeMap.get(current);
            if (null == currentTreeMap) {
                break;
            } else {
                matchLength++;
                /** 当前树结构是否为敏感词汇的结束字符 */
                if ("1".equals(currentTreeMap.get("isEnd"))) {
                    /** 匹配标识 */
                    isEnd = true;
                    endLength = matchLength;
                    if (1 == matchType) {
                        break;
                    }
                }

            }
        }
        // Characters matched past the last word end are not counted: with "ab" and "abcd" listed,
        // "abcx" returns 2.
        return isEnd ? endLength : 0;
    }

    /**
     * 获取文字中的敏感词
     *
     * @param text      文字
     * @param matchType 匹配规则&1：最小匹配规则，2：最大匹配规则
     */
    public static Set<String> findWords(String text, int matchType) {
        Set<String> sensitiveWordList = new HashSet<>();
        // Scans every start index; after a match the index jumps past it, so overlapping words are
        // skipped. With "ab" and "bc" listed, "abc" gives only "ab".
        for (int i = 0; i < text.length(); i++) {
            /** 判断是否包含敏感字符 */
            int length = matchLength(text, i, matchType);
            /** 存在,加入list中 */
            if (length > 0) {
                sensitiveWordList.add(text.substring(i, i + length));
                /** 减1的原因，是因为for会自增 */
                i = i + length - 1;
            }
        }
        return sensitiveWordList;
    }

    /**
     * Both loaders are synchronized on the class, so rebuilds run one at a time; exceptions are
     * printed and the previous trie stays.
     */
    public synchronized static void loadDefault(Context context) {
        try {
            buildTrie(context, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static void load(Context context, String path) {
        try {
            buildTrie(context, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 抽取初始化/重建逻辑
    private static void buildTrie(Context context, String path) throws Exception {
        Set<String> sensitiveWordSet = loadWords(context, path);
        // An empty list leaves the previous trie in place.
        if (sensitiveWordSet.size() > 0) {
            sensitiveTrie = new HashMap(sensitiveWordSet.size());
            Map currentTreeMap = null;
            /** 逐个填充 */
            for (String word : sensitiveWordSet) {
                /** 初始化树的根 */
                currentTreeMap = sensitiveTrie;
                /** 遍历这个词典单词  char[time,me,这,个,点] */
                for (int i = 0; i < word.length(); i++) {
                    char key = word.charAt(i);
                    /*
                     * 逐单词字符生成树
                     * 敏感词的某个字符对应的子节点树 ，可以看作汉字字段对应的树结构
                     */
                    Object subTreeObject = currentTreeMap.get(key);
                    // An existing child is reused, so words sharing a prefix share nodes: "ab" and
                    // "ac" share the "a" node.
                    Map subTreeMap = (null != subTreeObject) ? (Map) subTreeObject : null;
                    /** 如果存在子节点 */
                    if (null != subTreeMap) {
                        currentTreeMap = subTreeMap;
                    } else {
                        /** 不存在子节点 */
                        subTreeMap = new HashMap();
                        subTreeMap.put("isEnd", "0");
                        /** 在当前字符填充树 */
                        currentTreeMap.put(key, subTreeMap);
                        /** currentTreeMap 将指向当前树结构 */
                        currentTreeMap = subTreeMap;
                    }

                    /** 在将进入新的树的根节点上 */
                    if (i == word.length() - 1) {
                        // Only the node of the last character is marked; inner nodes keep "0"
                        // unless another word ends there.
                        currentTreeMap.put("isEnd", "1");
                    }

                }
            }
        }
    }

    /**
     * 读取敏感词库
     *
     * @return Set<String>
     */
    @SuppressWarnings("resource")
    public static Set<String> loadWords(Context context, String path) throws Exception {
        Set<String> sensitiveWordSet = null;
        InputStreamReader read = null;
        try {
            InputStream inputStream;
            // A null or empty path reads the bundled asset sensitive_words_lines.txt.
            if (TextUtils.isEmpty(path)) {
                inputStream = context.getResources().getAssets().open("sensitive_words_lines.txt");
            } else {
                File file = new File(path);
                inputStream = new FileInputStream(file);
            }
            read = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            sensitiveWordSet = new HashSet<>();
            BufferedReader bufferedReader = new BufferedReader(read);
            String txt;
            // Each line, blank or not, is kept as it is, with no trimming.
            while ((txt = bufferedReader.readLine()) != null) {
                sensitiveWordSet.add(txt);
            }
        } catch (Exception e) {
            // Any failure, such as a missing file, retries with the bundled asset.
            sensitiveWordSet = loadWords(context, null);
        } finally {
            if (null != read) {
                read.close();
            }
        }
        return sensitiveWordSet;
    }

    /**
     * 替换敏感字字符
     *
     * @param text        文本
     * @param replaceChar 替换的字符 通常是*
     */
    public static String replaceSensitiveWords(String text, String replaceChar) {
        String resultTxt = text;
        /** 进行敏感词过滤 */
        Set<String> set = findWords(text, 2);
        for (String word : set) {
            String replaceString = replaceChar;
            if (word.length() > 1) {
                for (int i = 1; i < word.length(); i++) {
                    replaceString += replaceChar;
                }
            }
            // String.replace masks every occurrence of the word, including ones the scan skipped;
            // "abc" with "*" becomes "***".
            resultTxt = resultTxt.replace(word, replaceString);
        }
        return resultTxt;
    }

    /**
     * 替换敏感字字符(自定义规则)
     * @param text        文本
     * @param replaceChar 替换的字符 通常是*
     * @param matchType   匹配规则(1：最小匹配规则，2：最大匹配规则)
     */
    public static String replaceWords(String text, String replaceChar, int matchType) {
        String resultTxt = text;
        /** 进行敏感词过滤 */
        Set<String> set = findWords(text, matchType);
        for (String word : set) {
            String replaceString = replaceChar;
            if (word.length() > 1) {
                for (int i = 1; i < word.length(); i++) {
                    replaceString += replaceChar;
                }
            }
            // Same masking as replaceSensitiveWords but with the caller's match type, so with "ab"
            // and "abc" listed, type 1 masks only "ab".
            resultTxt = resultTxt.replace(word, replaceString);
        }
        return resultTxt;
    }

    /**
     * 敏感词过滤
     *
     * @param input 需要过滤的文本
     * @return SensitiveStringEntity对象，包含是否包含敏感词和敏感词过滤后文本_result
     */
    public static SensitiveStringEntity filter(String input) {
        /** 进行敏感词过滤 */
        SensitiveStringEntity pojoWithSensitiveWord = new SensitiveStringEntity();

        /** 结果文本 */
        String result = input;
        Set<String> set = SensitiveWordFilter.findWords(input, 2);
        Iterator<String> iterator = set.iterator();
        /** 替换字符 */
        String replaceStr = "*";
        String sensitiveWord;
        while (iterator.hasNext()) {
            /** 记录原文本包含敏感词 */
            pojoWithSensitiveWord.setContain(true);
            sensitiveWord = iterator.next();
            /** 论敏感词字符多长,都将之替换为等长的*字符串 */
            String replaceString = replaceStr;
            if (sensitiveWord.length() > 1) {
                for (int i = 1; i < sensitiveWord.length(); i++) {
                    replaceString = replaceString + replaceStr;
                }
            }
            // The mask is always "*", one per character of the word.
            result = result.replace(sensitiveWord, replaceString);
        }
        pojoWithSensitiveWord.setResult(result);
        return pojoWithSensitiveWord;
    }
}
