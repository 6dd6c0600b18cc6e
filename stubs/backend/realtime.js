// Backend stand-in for the app: a small working replacement of the real server, which can't be had. This module is the socket.io side (check-in/out, breaks, doors, work logs).
'use strict';
const { S, MIN, addLog, userByToken, statusOf, logView } = require('./state');

class AppError extends Error { constructor(code, message) { super(message); this.code = code; } }
// The app sends Gson-made JSON strings; objects are accepted too.
function payload(arg) {
  if (arg == null) return {};
  if (typeof arg === 'string') { try { return JSON.parse(arg) || {}; } catch { throw new AppError(10, 'Invalid payload'); } }
  return arg;
}
const openLog = (u) => S.worklogs.find((w) => w.id === u.openLogId);
const siteByQr = (token) => {
  const site = S.sites.find((s) => s.qrToken && s.qrToken === token);
  if (!site) throw new AppError(5401, 'Unknown check-in code');
  return site;
};

function attach(io) {
  const toUser = (u) => io.to(`user:${u.id}`);
  const colleagueChanged = (u) => io.to(`company:${u.companyId}`).emit('updateColleagues', { id: u.id, status: statusOf(u) });

  io.use((socket, next) => {
    const u = userByToken(socket.handshake.query.token);
    const fail = (code, msg) => { const e = new Error(msg); e.data = { code, message: msg }; return next(e); };
    if (!u) return fail(20, 'Session expired');
    if (!u.active) return fail(1103, 'Inactive user');
    socket.data.userId = u.id;
    socket.data.token = socket.handshake.query.token;
    return next();
  });

  function checkIn(u, manual) {
    if (openLog(u)) throw new AppError(5403, 'Already checked in');
    const log = addLog(u.id, manual ? 2 : 1, Date.now(), null, { isManualCheckIn: manual });
    u.openLogId = log.id; u.status = log.statusId;
    toUser(u).emit('checkInWorkerSuccess', logView(log));
    colleagueChanged(u);
  }
  function endBreak(u) {
    const b = S.worklogs.find((w) => w.id === u.breakLogId);
    u.breakLogId = null; u.breakEnds = null;
    if (b) b.checkOut = Date.now();
    return b;
  }
  function checkOut(u, manual) {
    const log = openLog(u);
    if (!log) throw new AppError(5402, 'Not checked in');
    if (u.status === 4) { const b = endBreak(u); if (b) toUser(u).emit('worklogModified', { worklog: logView(b) }); }
    log.checkOut = Date.now(); log.isManualCheckOut = manual;
    u.openLogId = null; u.status = 3;
    toUser(u).emit('checkOutWorkerSuccess', logView(log));
    colleagueChanged(u);
  }

  const handlers = {
    checkInWorkerQRAndroidv3: (u, p) => { siteByQr(p.token); checkIn(u, false); },
    checkInWorkerManualv3: (u) => checkIn(u, true),
    checkOutWorkerQRAndroidv3: (u, p) => { siteByQr(p.token); checkOut(u, false); },
    checkOutWorkerManualv3: (u) => checkOut(u, true),
    // Payload {"duration": ms} (the app's break dialog gives milliseconds).
    startBreakWorkerv3: (u, p) => {
      const log = openLog(u);
      if (!log) throw new AppError(5402, 'Not checked in');
      if (u.status === 4) throw new AppError(5404, 'Already on break');
      const ms = Number(p.duration) > 0 ? Number(p.duration) : 30 * MIN;
      const b = addLog(u.id, 4, Date.now(), Date.now() + ms);
      u.status = 4; u.breakLogId = b.id; u.breakEnds = b.checkOut;
      toUser(u).emit('breakStarted', { worklog: logView(b) });
      colleagueChanged(u);
    },
    endBreakWorkerv3: (u) => {
      if (u.status !== 4) throw new AppError(5404, 'Not on break');
      const b = endBreak(u);
      u.status = openLog(u) ? openLog(u).statusId : 3;
      toUser(u).emit('breakEnded', { worklog: logView(b) });
      colleagueChanged(u);
    },
    openDoorAndroidv4: (u, p, socket) => {
      const door = S.doors.find((d) => d.rfid === p.rfid);
      if (!door) throw new AppError(7001, 'Unknown door');
      if (!u.hasDoors) throw new AppError(7002, 'No access to doors');
      S.doorOpenings.push({ userId: u.id, rfid: door.rfid, at: Date.now() });
      socket.emit('openDoorSuccess', { isExit: !!door.isExit });
    },
    getOwnWorklogsAndroidv3: (u, p, socket) => {
      const worklogs = S.worklogs.filter((w) => {
        if (w.userId !== u.id) return false;
        const d = new Date(w.checkIn);
        return (p.year == null || d.getFullYear() === Number(p.year)) && (p.month == null || d.getMonth() + 1 === Number(p.month))
          && (p.day == null || d.getDate() === Number(p.day));
      });
      socket.emit('workerOwnStatuses', { worklogs: worklogs.sort((a, b) => a.checkIn - b.checkIn).map(logView) });
    },
    createWorklogAndroid: (u, p) => {
      const checkIn = Number(p.checkIn); const checkOut = Number(p.checkOut);
      if (!(checkIn > 0) || !(checkOut > checkIn)) throw new AppError(10, 'Invalid work log times');
      const log = addLog(u.id, Number(p.statusId) || 2, checkIn, checkOut, { isManualCheckIn: true, isManualCheckOut: true, isPostCreatedWorklog: true });
      toUser(u).emit('worklogCreated', { worklog: logView(log) });
    },
    modifyWorklogAndroid: (u, p) => {
      const log = S.worklogs.find((w) => w.id === Number(p.id) && w.userId === u.id);
      if (!log) throw new AppError(1, 'Work log not found');
      if (p.checkIn != null) log.checkIn = Number(p.checkIn);
      if (p.checkOut !== undefined) log.checkOut = p.checkOut == null || Number(p.checkOut) === 0 ? null : Number(p.checkOut);
      if (log.checkOut != null && log.checkOut < log.checkIn) throw new AppError(10, 'Invalid work log times');
      if (p.statusId != null) log.statusId = Number(p.statusId);
      toUser(u).emit('worklogModified', { worklog: logView(log) });
    },
    deleteWorklogAndroid: (u, p) => {
      const i = S.worklogs.findIndex((w) => w.id === Number(p.id) && w.userId === u.id);
      if (i < 0) throw new AppError(1, 'Work log not found');
      const [log] = S.worklogs.splice(i, 1);
      if (u.openLogId === log.id || u.breakLogId === log.id) {
        if (u.openLogId === log.id) { u.openLogId = null; if (u.breakLogId) endBreak(u); }
        else { u.breakLogId = null; u.breakEnds = null; }
        u.status = openLog(u) ? openLog(u).statusId : 3;
        colleagueChanged(u);
      }
      toUser(u).emit('worklogDeleted', { id: log.id });
    },
  };

  io.on('connection', (socket) => {
    const u0 = S.users.find((x) => x.id === socket.data.userId);
    socket.join(`company:${u0.companyId}`);
    socket.join(`user:${u0.id}`);
    for (const [name, fn] of Object.entries(handlers)) {
      socket.on(name, (arg) => {
        const u = userByToken(socket.data.token);
        try {
          if (!u) throw new AppError(20, 'Session expired');
          if (!u.active) throw new AppError(1103, 'Inactive user');
          fn(u, payload(arg), socket);
        } catch (e) {
          socket.emit('socketError', { code: e.code || 1, message: e.message });
        }
      });
    }
  });
  return { colleagueChanged };
}

module.exports = { attach };
