package io.rong.imkit.config;

/** Stand-in for the kit's image loading engine type; the stand-in picture selector needs none. */
public interface KitImageEngine {
}
