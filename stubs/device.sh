#!/usr/bin/env bash
# Stand-in for the face-recognition terminal (a device this server serves, not rebuilt here).
# Sends each line of a file of terminal messages (standard input by default, or -) to the server and
# prints every reply line that comes within WAIT seconds (default 2) after each.
# Usage: device.sh [FILE] [HOST] [PORT]   (127.0.0.1 and 9922 by default)
file=${1:--}
[ "$file" = - ] && file=/dev/stdin
host=${2:-127.0.0.1}
port=${3:-9922}
exec 3<>"/dev/tcp/$host/$port" || exit 1
while IFS= read -r line || [ -n "$line" ]; do
	[ -z "$line" ] && continue
	printf '%s\n' "$line" >&3
	while IFS= read -r -t "${WAIT:-2}" reply <&3; do
		printf '%s\n' "$reply"
	done
done < "$file"
exec 3<&-
