/*
 * Queue of tasks that starts a WorkerThread on the first insert and lets that thread clear the
 * worker field when the queue drains, both under the queue's lock.
 */
package com.erp.network;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

class WorkerQueue extends ConcurrentLinkedQueue 
{
	final TaskQueue owner;
	/**
	 * Random label used only by toString.
	 */
	private int id = (int)(Math.random() * 128 * 1024);
	Thread worker;

	public WorkerQueue(TaskQueue owner) 
	{
		super();
		this.owner = owner;
	}

	public void removeFinished() 
	{
		for (Iterator iterator = iterator(); iterator.hasNext();) 
		{
			NetworkTask task = (NetworkTask) iterator.next();
			
			// Only FAILED_TASK_ERROR tasks are dropped. A failure from having no network stays
			// queued.
			if (task.getStatus() == NetworkTask.FAILED_TASK_ERROR) 
			{
				iterator.remove();
			}
		}
	}
	
	public synchronized boolean offerTask(NetworkTask task) 
	{
		// Calls super.add because add is overridden to route here, and calling it would recurse.
		boolean result = super.add(task);

		if (result && worker == null) 
		{
			worker = new WorkerThread(this);
			worker.start();
		}

		return result;
	}

	@Override
	public boolean add(Object object) 
	{
		return offerTask((NetworkTask) object);
	}

	@Override
	public String toString() 
	{
		return "" + id;
	}
}
