/*
 * Cycles through exactly six messages. The constructor reads texts[0] to texts[5], so fewer than
 * six arguments throw and any extras are ignored. nextMessage returns them in order and wraps back
 * to the first after the sixth.
 */
package com.peltanex.littlewaronline.championselect;

import java.util.ArrayList;

public final class MessageRotator
{

    private ArrayList messages;
    private int index;

    public MessageRotator(String... texts)
    {
        messages = new ArrayList();
        for (int i = 0; i < 6; i++)
        {
            messages.add(texts[i]);
        }

        index = -1;
    }

    public final String nextMessage()
    {
        index++;
        if (index > messages.size() - 1)
        {
            index = 0;
        }
        return (String)messages.get(index);
    }
}
