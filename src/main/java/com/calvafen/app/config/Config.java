/*
 * Fixed address constants; IMG_URL ends in a query parameter, so callers append the code to it.
 */
package com.calvafen.app.config;

public interface Config {
    String URL = "https://api.app.example";
    String IMG_URL = "https://api.app.example/m/api/Upload/Show?code=";
    String ONLINE_AGREE_URL = "https://file.app.example/protocol.html";
    String DOWNLOAD_WORD = "http://file.app.example/shouquan.docx";
}
