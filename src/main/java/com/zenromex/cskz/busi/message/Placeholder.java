package com.zenromex.cskz.busi.message;

import com.zenromex.cskz.ui.event.Event;

public class Placeholder implements Event{

}
