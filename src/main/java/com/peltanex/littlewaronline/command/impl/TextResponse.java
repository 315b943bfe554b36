/*
 * Base response whose getText() returns null; subclasses override it to return their own text.
 */
package com.peltanex.littlewaronline.command.impl;

import com.peltanex.littlewaronline.command.Response;

public class TextResponse implements Response
{

    @Override
    public String getText() {
        return null;
    }
}
