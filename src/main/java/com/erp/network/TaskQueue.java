/*
 * Spreads submitted network tasks over worker queues, each drained by its own thread. submit
 * resets a task to NOT_STARTED and hands it to the shortest queue.
 */
package com.erp.network;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 网络任务队列管理类
 *
 */
public class TaskQueue 
{

	private boolean runDirectly = false;
	private List<WorkerQueue> workers = new ArrayList<WorkerQueue>();
	
	public TaskQueue()
	{
		ensureWorkers(1);
	}
	
	private WorkerQueue pickWorker()
	{
		WorkerQueue selected = null;
		
		for(WorkerQueue w: workers)
		{
			w.removeFinished();
			
			// Ties keep the earlier queue. Each queue is first pruned of failed tasks.
			if(selected == null || w.size() < selected.size())
			{
				selected = w;
			}
		}
		
		return selected;
	}
	
	final boolean executeTask(NetworkTask task)
	{
		return task.execute();
	}
	
	public void ensureWorkers(int count)
	{
		// Only ever grows the pool: a count of 3 with one worker adds two, and a smaller count
		// does nothing.
		if(workers.size() < count)
		{
			int off = count - workers.size();
			for(int i = 0; i < off; i++)
			{
				WorkerQueue worker = new WorkerQueue(this);
				workers.add(worker);
			}
		}
	}
	
	public void submit(NetworkTask task)
	{
		task.setStatus(NetworkTask.NOT_STARTED);
		
		if(runDirectly)
		{
			executeTask(task);
		}
		else
		{
			WorkerQueue queue = pickWorker();
			if(queue != null) queue.offerTask(task);
		}
	}
	
}
