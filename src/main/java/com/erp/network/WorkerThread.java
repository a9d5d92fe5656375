package com.erp.network;

class WorkerThread extends Thread
{

	final WorkerQueue queue;
	
	WorkerThread(WorkerQueue queue)
	{
		super();
		this.queue = queue;
	}
	
	public void run()
	{
		int numberPolls = 0;
		
		while(true)
		{
			// peek leaves the task at the head, so a failed task can be tried again before it is
			// removed.
			NetworkTask task = (NetworkTask)queue.peek();
			
			if(task == null)
			{
				// offerTask adds under the same lock, so a task added after the peek is run here
				// rather than left queued with no worker.
				synchronized(queue)
				{
					if(!queue.isEmpty())
						continue;
					queue.worker = null;
				}
				return;
			}
			
			// 仅执行未开始的任务，其余情况视为未成功
			boolean success = false;
			
			if(task.getStatus() == NetworkTask.NOT_STARTED)
			{
				success = queue.owner.executeTask(task);
			}
			
			// A task is removed after success or after three tries. Since execute() needs
			// NOT_STARTED, only the first try really runs the request.
			if(success || numberPolls > 1)
			{
				queue.poll();
				numberPolls = 0;
			}
			else
			{
				numberPolls += 1;
			}
		}
	}
	
}
