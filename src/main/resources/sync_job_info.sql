-- The sync-job queue: one row a job, a column for each field of SyncJobInfoObj.
-- Jobs are taken by priority (lowest first), then datetimestamp.
CREATE TABLE IF NOT EXISTS sync_job_info (
	sync_job_uuid TEXT PRIMARY KEY,
	datetimestamp TEXT NOT NULL DEFAULT '',
	company_uuid TEXT NOT NULL DEFAULT '',
	sync_code TEXT NOT NULL DEFAULT '',
	hardware_model TEXT NOT NULL DEFAULT '',
	device_code TEXT NOT NULL DEFAULT '',
	device_ip TEXT NOT NULL DEFAULT '',
	device_sn TEXT NOT NULL DEFAULT '',
	data_request TEXT NOT NULL DEFAULT '',
	response_json TEXT NOT NULL DEFAULT '',
	is_response_success INTEGER NOT NULL DEFAULT 0,
	is_response_job INTEGER NOT NULL DEFAULT 0,
	is_confirm_job INTEGER NOT NULL DEFAULT 0,
	can_fail INTEGER NOT NULL DEFAULT 0,
	priority INTEGER NOT NULL DEFAULT 0,
	command_desc TEXT NOT NULL DEFAULT '',
	request_desc TEXT NOT NULL DEFAULT '',
	command_request TEXT NOT NULL DEFAULT '',
	command_hardware TEXT NOT NULL DEFAULT ''
)
