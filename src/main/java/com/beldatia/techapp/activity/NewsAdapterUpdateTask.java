/*
 * Posted by QingSongNewsListCallback through CommonUtils.runOnUiThread after it parses a reply;
 * binds a new NewsTimelineAdapter over the activity's news list, replacing any earlier adapter.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.adapter.NewsTimelineAdapter;

class NewsAdapterUpdateTask implements Runnable
{

    final QingSongNewsListCallback callback;

    NewsAdapterUpdateTask(QingSongNewsListCallback callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void run()
    {
        NewsTimelineAdapter adapter = new NewsTimelineAdapter(callback.activity, callback.activity.news);
        callback.activity.listView.setAdapter(adapter);
    }
}
