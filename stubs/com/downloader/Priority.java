// Stand-in for PRDownloader's Priority: the priority a download request is given.
package com.downloader;

public enum Priority { LOW, MEDIUM, HIGH, IMMEDIATE }
