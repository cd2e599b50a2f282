package com.utils;

/**
 * Empty class with no members.
 */
public class Config {
}
