package com.zenromex.cskz.busi.message;

import com.zenromex.cskz.core.event.Event;

public class Placeholder implements Event{

}
